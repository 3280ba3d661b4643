package app.physicalactivity.data;

import activitylog.PhysicalActivityLog;
import co.torravel.nutrium.physicalactivitylog.network.SyncDeletePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.SyncUpdatePhysicalActivityLogRequest;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;
import utility.DateTimeUtils;

public final class SyncResponseFunction implements wm.h_2 {
    public final int index;
    public final ActivityLogRepositoryImpl repository;

    public SyncResponseFunction(ActivityLogRepositoryImpl repository, int index) {
        this.index = index;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        switch (index) {
            case 0: {
                PhysicalActivityLog log = (PhysicalActivityLog) value;
                Long remoteId = log.remoteId;
                vm.f_2 request;

                // No remote id means the server has never seen this log, so it must be created
                // rather than updated or deleted.
                if (remoteId == null) {
                    // A log that was never sent needs its physical activity to build the create request
                    vm.f_2 activity = repository.transactionRunner.getById(log.physicalActivityId);
                    request = new en.r_2<>(activity, new CreateRequestFunction(repository, log));
                } else {
                    // A log flagged deleted locally but known to the server becomes a delete
                    // request; otherwise its current fields are sent as an update.
                    request = log.deleted
                            ? vm.f_2.l(new SyncDeletePhysicalActivityLogRequest(remoteId.longValue()))
                            : vm.f_2.l(new SyncUpdatePhysicalActivityLogRequest(remoteId.longValue(),
                            DateTimeUtils.formatIsoDateTime(DateTimeUtils.toLocalDateTime(log.date)),
                            log.energy, log.duration, log.intensity));
                }

                return request;
            }
            default: {
                // Every non-zero index is treated as a response carrying a single log element.
                RestResponse response = (RestResponse) value;
                return repository.saveFromResponse((RestElement) response.getData());
            }
        }
    }
}
