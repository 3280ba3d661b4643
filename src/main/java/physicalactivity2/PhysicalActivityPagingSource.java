package physicalactivity2;

import app.notification.ResponseMapper;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import hn.n_2;

import n3.s1_2;
import n3.t1_2;

import physicalactivity.PhysicalActivityRepository;

import vm.o_2;

public final class PhysicalActivityPagingSource extends o3.c_2<Object, PhysicalActivity> {
    public final String category;
    public final PhysicalActivityRepository repository;

    @Override // o3.c_2
    public final Object b(t1_2<Object, PhysicalActivity> state) {
        // With no refresh key, every refresh reloads from the start and the scroll position is not
        // restored.
        return null;
    }

    public PhysicalActivityPagingSource(PhysicalActivityRepository repository, String category) {
        this.repository = repository;
        this.category = category;
    }

    @Override // o3.c_2
    public final o_2<s1_2.b_2<Object, PhysicalActivity>> e(s1_2.a_2<Object> params) {
        // The whole category loads in one call whatever the params hold, so the pager sees a
        // single page.
        o_2 activities = this.repository.loadPhysicalActivities(this.category);
        ResponseMapper mapper = ResponseMapper.pagedListWrapper;
        return new n_2<>(activities, mapper);
    }
}
