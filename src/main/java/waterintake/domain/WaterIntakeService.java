package waterintake.domain;

import app.waterintake.WaterGoalRepository;
import liquidcontainer.LiquidContainerRepository;
import waterintake.WaterIntakeRepository;

/**
 * The water intake repositories handed around together: the chosen container, the daily goal and
 * the intake logs (auth.AuthenticatorProvider's default kind builds it).
 */
public final class WaterIntakeService {
    public final LiquidContainerRepository liquidContainerRepository;
    public final WaterGoalRepository waterGoalRepository;
    public final WaterIntakeRepository waterIntakeRepository;

    public WaterIntakeService(LiquidContainerRepository liquidContainerRepository, WaterGoalRepository waterGoalRepository,
            WaterIntakeRepository waterIntakeRepository) {
        this.liquidContainerRepository = liquidContainerRepository;
        this.waterGoalRepository = waterGoalRepository;
        this.waterIntakeRepository = waterIntakeRepository;
    }
}
