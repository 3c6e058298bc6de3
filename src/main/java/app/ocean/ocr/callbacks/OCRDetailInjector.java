/*
 * Declares a single inject method that takes an OCRDetailAct to be injected.
 */
package app.ocean.ocr.callbacks;

import com.brarimex.glance.app.ui.ocean.shippping.OCRDetailAct;

public interface OCRDetailInjector {
    void inject(OCRDetailAct ocrDetailAct);
}
