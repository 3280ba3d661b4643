package device;

import app.waterintake.WaterGoalRepository;

/**
 * The water log store a removed device's data goes through (modules.DatabaseModuleProvider kind 0
 * builds it; app.appointments.provider.ProfessionalAppointmentsFactory kind 0 hands it on).
 */
public final class DeviceRemovalCallback {
    public final WaterGoalRepository waterGoalRepository;

    public DeviceRemovalCallback(WaterGoalRepository waterGoalRepository) {
        this.waterGoalRepository = waterGoalRepository;
    }
}
