package app.paging2;

import entity.WaterIntakeLogEntity;
import app.waterintake.WaterGoalRepository;

import java.time.LocalDate;

import n3.c0_2;

public final class WaterIntakeLoader {

    public final c0_2<Object, WaterIntakeLogEntity> lazySource;
    /**
     * Set this before a paging source is created; sources already created keep their old date.
     */
    public LocalDate date;

    public WaterIntakeLoader(WaterGoalRepository api){
        lazySource = new c0_2<>(new DatePagingSourceFactory(this, api));

    }
}
