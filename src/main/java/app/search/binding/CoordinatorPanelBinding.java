/*
 * Holds typed references to a CoordinatorLayout screen: its root, three nested bindings, a
 * NestedScrollView and a title bar. There is only a constructor, so the caller finds each view and
 * builds the nested bindings before creating this object. getRoot returns the coordinator, so the
 * host attaches the whole screen and not just the scroll view.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a CoordinatorLayout.
 */
public final class CoordinatorPanelBinding implements ViewBinding {

    /** Root view. */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout fragmentPlaneCoordinateInformationXml;

    /**
     * The nested bindings are passed in already built; this class does no lookup of its own.
     */
    public final ContentPanel stickyTitleStickyTitle;

    /**
     * MultiRowBinding.bind can build this from the row's root view before it is passed here.
     */
    public final MultiRowBinding fragmentPlaneAnswerXmlFragmentPlaneAnswerXml4;

    public final ContainerBinding fragmentPlaneAnswerXmlFragmentPlaneAnswerXml3;

    public final androidx.core.widget.NestedScrollView fragmentPlaneAnswerXmlFragmentPlaneAnswerXml;

    public final com.brarimex.cargo.core.uix.UISimpleTitleBar fragmentPlaneAnswerXmlFragmentPlaneAnswerXml2;

    public CoordinatorPanelBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout fragmentPlaneCoordinateInformationXml, @NonNull ContentPanel stickyTitleStickyTitle, @NonNull MultiRowBinding fragmentPlaneAnswerXmlFragmentPlaneAnswerXml4, @NonNull ContainerBinding fragmentPlaneAnswerXmlFragmentPlaneAnswerXml3, @NonNull androidx.core.widget.NestedScrollView fragmentPlaneAnswerXmlFragmentPlaneAnswerXml, @NonNull com.brarimex.cargo.core.uix.UISimpleTitleBar fragmentPlaneAnswerXmlFragmentPlaneAnswerXml2) {
        this.fragmentPlaneCoordinateInformationXml = fragmentPlaneCoordinateInformationXml;
        this.stickyTitleStickyTitle = stickyTitleStickyTitle;
        this.fragmentPlaneAnswerXmlFragmentPlaneAnswerXml4 = fragmentPlaneAnswerXmlFragmentPlaneAnswerXml4;
        this.fragmentPlaneAnswerXmlFragmentPlaneAnswerXml3 = fragmentPlaneAnswerXmlFragmentPlaneAnswerXml3;
        this.fragmentPlaneAnswerXmlFragmentPlaneAnswerXml = fragmentPlaneAnswerXmlFragmentPlaneAnswerXml;
        this.fragmentPlaneAnswerXmlFragmentPlaneAnswerXml2 = fragmentPlaneAnswerXmlFragmentPlaneAnswerXml2;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The scroll view and title bar are children reached through their own fields; only this
        // coordinator counts as the root.
        return fragmentPlaneCoordinateInformationXml;
    }

}
