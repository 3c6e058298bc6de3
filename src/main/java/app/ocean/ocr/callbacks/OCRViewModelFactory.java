/*
 * Builds OCRViewModel instances for Hilt's assisted view model creation, pairing an OCRRepository
 * with the SavedStateHandle handed in at creation time.
 */
package app.ocean.ocr.callbacks;

import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel;

import app.repos.OCRRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class OCRViewModelFactory implements ViewModelAssistedFactory<OCRViewModel> {
    public final Provider<OCRRepository> ocrProvider;

    @Inject
    public OCRViewModelFactory(Provider<OCRRepository> provider) {
        this.ocrProvider = provider;
    }

    @Override
    public OCRViewModel create(SavedStateHandle handle) {
        // The provider is read on every create call, not once in the constructor.
        return new OCRViewModel(this.ocrProvider.get(), handle);
    }
}
