// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (not served by the registry).
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the constructor that a ViewModelAssistedFactory calls; the app's graph is written by hand. */
@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
