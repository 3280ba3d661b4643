package profile;

import android.graphics.Bitmap;
import android.net.Uri;

import app.service.PatientRepository;
import app.service.PatientStore;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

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

    public Single<Patient> uploadBitmap(Bitmap bitmap) {
        return patientStore.uploadPhoto(bitmap).toSingle();
    }

    public Single<Patient> uploadUri(Uri uri) {
        return patientStore.importPatients(uri).toSingle();
    }

    /**
     * The photo in the named file of the app's cache directory.
     */
    public Single<Patient> uploadFile(String fileName) {
        File cacheDir = ((PatientRepository) patientStore).cacheDir;
        return uploadUri(Uri.fromFile(new File(cacheDir, fileName)));
    }
}
