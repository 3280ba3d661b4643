package co.torravel.nutrium.fooddiaries.view;

import android.content.Intent;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Dump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class FoodDiariesActivityTest {

    /** Opens FoodDiariesActivity as the dashboard's diary card does (FoodDiariesNavCollector). */
    static FoodDiariesActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDiariesActivity.class);
        FoodDiariesActivity activity = Robolectric.buildActivity(FoodDiariesActivity.class, intent).setup().get();
        AppStart.idle(2000);
        return activity;
    }

    @Test
    public void showsTheDaysDiary() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertNotNull(dashboard);
        FoodDiariesActivity activity = open();
        Dump.tree(activity.getWindow().getDecorView(), "");
        System.out.println("REQ " + stubserver.StubServer.instance().requests());
        assertFalse(activity.isFinishing());
    }
}
