package com.obsatro.online.sdk.common.internal;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands work specs that are due over to a list of schedulers.
 */
public final class WorkScheduler {

    /**
     * Schedules work
     *
     * @param context      The {@link androidx.work.a} object holding the batch limit
     * @param workManager  The database holding the work specs
     * @param schedulers   The schedulers
     */
    public static void schedule(androidx.work.a context,
            WorkDatabase workManager, List<Scheduler> schedulers) {
        // If there are no schedulers, nothing is marked, so the work stays eligible for a later
        // call.
        if ((schedulers == null || schedulers.size() == 0)) {
            return;
        }

        WorkSpecDao workDao = workManager.u();

        ArrayList<WorkSpec> eligibleWorkList;

        ArrayList<WorkSpec> allEligibleWorkList;

        // Reading and marking happen between c() and j(), and the finally runs j() even if marking
        // throws.
        workManager.c();
        try {
            int batchSize = context.j;
            // On API 23 the batch is halved with integer division, so 20 becomes 10 and 1 becomes
            // 0.
            if (Build.VERSION.SDK_INT == 23) {
                batchSize /= 2;
            }

            eligibleWorkList = ((WorkSpecDaoImpl) workDao).getEligibleForScheduling(batchSize);

            allEligibleWorkList = ((WorkSpecDaoImpl) workDao).getAllEligibleForScheduling();
            // Mark all the work as scheduled.
            if (eligibleWorkList.size() > 0) {
                // Every spec marked in this pass shares one timestamp.
                long now = System.currentTimeMillis();

                for (WorkSpec workSpec : eligibleWorkList) {
                    ((WorkSpecDaoImpl) workDao).markScheduled(now, workSpec.id);
                }
            }
            workManager.n();
        } finally {
            workManager.j();
        }

        // If we have anything that is scheduled, delegate to the schedulers.
        if (eligibleWorkList.size() > 0) {
            // Handing work to schedulers happens after j(), outside the bracketed section.
            WorkSpec[] eligibleWorkArray =
                    eligibleWorkList.toArray(new WorkSpec[eligibleWorkList.size()]);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                // Schedulers with limited slots get only the batch just marked.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkArray);
                }
            }
        }

        if (allEligibleWorkList.size() > 0) {
            WorkSpec[] allEligibleWorkArray =
                    allEligibleWorkList.toArray(new WorkSpec[allEligibleWorkList.size()]);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                // Schedulers without limited slots get every eligible spec, which is not capped by
                // batchSize.
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(allEligibleWorkArray);
                }
            }
        }
    }

    public static final String LOG_TAG = Logger2.createTag("Schedulers");
}
