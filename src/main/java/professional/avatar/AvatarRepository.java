package professional.avatar;

import app.dao2.DaoSession;

import auth.AccountSessionManager;

import co.torravel.nutrium.professional.network.ProfessionalService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import config.ApiConfig;

import okhttp3.OkHttpClient;

import professional.Professional;

/**
 * The current professional kept in the local database and the photo of it: the professional
 * service loads it, the HTTP client downloads its avatar, whose bytes are stored with it.
 */
public final class AvatarRepository {
    public final DaoSession daoSession;
    public final ProfessionalService professionalService;
    public final AccountSessionManager session;
    public final OkHttpClient httpClient;
    /** The same database session, as the professional sync step (app.notifications.CallbackDispatcher) reads it. */
    public final DaoSession database;

    public AvatarRepository(DaoSession daoSession, ProfessionalService professionalService, AccountSessionManager session, OkHttpClient httpClient) {
        this.daoSession = daoSession;
        this.professionalService = professionalService;
        this.session = session;
        this.httpClient = httpClient;
        this.database = daoSession;
    }

    /**
     * Downloads the professional's avatar and stores its bytes with the professional; completes
     * empty when there is no avatar or the download gives nothing.
     */
    public Maybe<Professional> downloadAvatar(Professional professional) {
        if (professional.avatarUrl == null || professional.avatarUrl.isEmpty()) {
            return Maybe.empty();
        }
        return Maybe.fromCallable(() -> {
            URL url = new URL(professional.avatarUrl.startsWith("http") ? professional.avatarUrl : ApiConfig.BASE_URL + professional.avatarUrl);
            InputStream stream = (InputStream) new AvatarFetcher(url, this).call();
            if (stream == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = stream) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
            }
            professional.avatarBytes = bytes.toByteArray();
            daoSession.professionalDao.updateInTx(professional);
            return professional;
        }).subscribeOn(Schedulers.io());
    }
}
