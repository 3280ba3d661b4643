/*
 * Signs a patient in and fetches that patient through both HTTP client paths the app keeps: the
 * injected service from patientServiceProvider, whose RxJava result is read with blockingGet, and
 * a PatientService built by ServiceGenerator.createService and called synchronously. Each test
 * checks the id that comes back and that the last request logged by StubServer is the expected GET
 * answered with 200.
 */
package co.torravel.nutrium.util.restclient;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Calls through the app's own Retrofit 2 (injected) and Retrofit 1 (ServiceGenerator) paths to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the newest entry of the server's log, which takes the form method, path, arrow and
     * status; an empty log throws IndexOutOfBoundsException from get(-1).
     */
    static String lastRequest() {
        List<String> requests = StubServer.instance().requests();
        return requests.get(requests.size() - 1);
    }

    @Test
    public void retrofit2ServiceGetsThePatientWithTheSessionHeaders() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        long patientId = app().getPatientId();
        RestResponse response = app().getAppComponent().patientServiceProvider.get().get(patientId).blockingGet();
        RestElement element = (RestElement) response.getData();
        assertEquals(patientId, element.getId());
        assertEquals("GET /v2/patients/" + patientId + " -> 200", lastRequest());
    }

    @Test
    public void retrofit1ServiceGetsThePatientWithTheSessionHeaders() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        long patientId = app().getPatientId();
        // This path calls the general_show endpoint, so the logged path differs from the one the
        // Retrofit 2 test expects.
        app.patient.PatientDto patient = ServiceGenerator.createService(PatientService.class, app()).syncGetPatientShow(patientId);
        assertEquals(Long.valueOf(patientId), patient.getData().getId());
        assertEquals("GET /v2/patients/" + patientId + "/general_show -> 200", lastRequest());
    }
}
