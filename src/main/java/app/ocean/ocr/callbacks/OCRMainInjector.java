/*
 * Declares a single inject method that takes an OCRMain to be injected.
 */
package app.ocean.ocr.callbacks;

import com.brarimex.glance.app.ui.ocean.shippping.OCRMain;

public interface OCRMainInjector {
    void inject(OCRMain ocrMain);
}
