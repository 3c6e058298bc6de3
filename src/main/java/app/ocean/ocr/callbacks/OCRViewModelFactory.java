package app.ocean.ocr.callbacks;

import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel;

import app.repos.OCRRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import t.o.h0;
import t.o.k0;

/**
 * Builds OCRViewModel and holds only the repository provider.
 */
public final class OCRViewModelFactory implements t.m.a.b {
    public final Provider<OCRRepository> ocrProvider;

    @Inject
    public OCRViewModelFactory(Provider<OCRRepository> provider) {
        this.ocrProvider = provider;
    }

    @Override
    public k0 a(h0 handle) {
        // The repository is fetched per creation, and the handle is forwarded.
        return new OCRViewModel(this.ocrProvider.get(), handle);
    }
}
