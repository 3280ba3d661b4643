package profile;

import android.graphics.Bitmap;
import android.net.Uri;

import app.service.PatientRepository;
import app.service.PatientStore;

import co.torravel.nutrium.patient.Patient;

import java.io.File;

import reactive.SingleValue;

/**
 * Uploads a new profile photo of the current patient from each source the photo picker or the
 * camera can give: a bitmap, a content URI, or the cache file the camera wrote. Each upload gives
 * the stored patient with the new avatar.
 */
public final class ProfilePhotoUploader {
    public final PatientStore patientStore;

    public ProfilePhotoUploader(PatientStore patientStore) {
        this.patientStore = patientStore;
    }

    public SingleValue<Patient> uploadBitmap(Bitmap bitmap) {
        return SingleValue.wrap(patientStore.uploadPhoto(bitmap).toSingle());
    }

    public SingleValue<Patient> uploadUri(Uri uri) {
        return SingleValue.wrap(patientStore.importPatients(uri).toSingle());
    }

    /**
     * The photo in the named file of the app's cache directory.
     */
    public SingleValue<Patient> uploadFile(String fileName) {
        File cacheDir = ((PatientRepository) patientStore).cacheDir;
        return uploadUri(Uri.fromFile(new File(cacheDir, fileName)));
    }
}
