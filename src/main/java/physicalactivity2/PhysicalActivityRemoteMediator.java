package physicalactivity2;

import app.callbacks3.ProfessionalDashboardTask;

import app.conversation2.ErrorMapper;

import cn.i_2;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import hn.q_2;

import java.util.ArrayList;

import n3.h0_2;
import n3.t1_2;
import n3.u1_2;

import physicalactivity.PhysicalActivityRepository;

import vm.a_2;
import vm.o_2;

/**
 * Remote mediator that refreshes the physical activity database from the repository. Callbacks
 * registered in the list are meant to be told about refreshes.
 */
public final class PhysicalActivityRemoteMediator extends o3.d_2<Object, PhysicalActivity> {
    public final PhysicalActivityRepository repository;
    public final ArrayList callbacks = new ArrayList<>();

    public interface RefreshCallback {
        void onRefresh();
    }

    public PhysicalActivityRemoteMediator(PhysicalActivityRepository repository) {
        this.repository = repository;
    }

    @Override // o3.d_2
    public final o_2<u1_2.b_2> d(h0_2 loadType, t1_2<Object, PhysicalActivity> state) {
        // Every load type but the first one ends pagination right away
        if (loadType.ordinal() != 0) {
            // Prepend and append loads never fetch, so only the refresh path reaches the sync
            // below.
            return o_2.o(new u1_2.b_2.b_3(true));
        }
        a_2 sync = this.repository.syncDatabase();
        ProfessionalDashboardTask task = new ProfessionalDashboardTask(this, 1);
        // After the sync completes, the task runs. The mediator then reports that the end of
        // pagination was reached, so paging asks for no further pages.
        o_2 result = sync.d(new i_2(task)).e(o_2.o(new u1_2.b_2.b_3(true)));
        ErrorMapper errorMapper = ErrorMapper.ORDER_ERROR;
        return new q_2<>(result, errorMapper);
    }

    @Override // o3.d_2
    public final o_2<u1_2.a_2> c() {
        // Asks paging to refresh on launch, so a sync runs every time the pager starts.
        return o_2.o(u1_2.a_2.LAUNCH_INITIAL_REFRESH);
    }
}
