// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @Assisted (not served by the registry).
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the view-model constructor parameter that the factory passes in (the SavedStateHandle). */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
