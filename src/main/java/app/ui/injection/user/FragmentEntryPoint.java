/*
 * Declares the inject call that BaseHiltFragment.initComponent makes on its generated component,
 * taking an EmailLoginDialog.
 */
package app.ui.injection.user;

public interface FragmentEntryPoint {
    void inject(EmailLoginDialog emailLoginDialog);
}
