/*
 * Declares a single inject method that takes an OCRSearchListAct to be injected.
 */
package app.ocean.ocr.callbacks;

import com.brarimex.glance.app.ui.ocean.shippping.OCRSearchListAct;

public interface OCRSearchListInjector {
    void inject(OCRSearchListAct ocrSearchListAct);
}
