package coroutines;

import I5.h_2;

import V5.i_2;

import j5.m_2;

public final class CleanupAction implements y5.c_2 {
    public final i_2 job;
    public final h_2 handler;

    public CleanupAction(i_2 job, h_2 list) {
        this.job = job;
        this.handler = list;
    }

    @Override
    public final Object invoke(Object cause) {
        // Any Throwable from d() is swallowed, so invoke always returns normally.
        try {
            job.d();
        } catch (Throwable ignored) {

        }
        return m_2.a;
    }
}
