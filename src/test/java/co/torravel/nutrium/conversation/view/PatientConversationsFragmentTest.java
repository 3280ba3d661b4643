package co.torravel.nutrium.conversation.view;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Dump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PatientConversationsFragmentTest {

    /** The conversations page as the dashboard's navigation shows it (hosted alone until the dashboard opens). */
    static PatientConversationsFragment open() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PatientConversationsFragment page = new PatientConversationsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppStart.idle(2000);
        return page;
    }

    @Test
    public void listsThePatientsConversations() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertNotNull(dashboard);
        PatientConversationsFragment page = open();
        Dump.tree(page.requireView(), "");
        System.out.println("ITEMS " + ((androidx.recyclerview.widget.RecyclerView) page.binding.recyclerView).getAdapter().getItemCount());
    }
}
