/*
 * Lets a caller get the View that an implementer supplies, through a single method.
 */
package view;

import android.view.View;

public interface ViewProvider {

	View getView();

}
