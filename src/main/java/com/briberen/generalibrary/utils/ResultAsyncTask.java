package com.briberen.generalibrary.utils;

import android.os.AsyncTask;

/**
 * A background task whose result comes back in onPostExecute; ex() starts it on the shared pool.
 */
public abstract class ResultAsyncTask<T> extends AsyncTask<Void, Void, T> {
    /** what the task is for, e.g. the id it looks up */
    protected final String tag;

    public ResultAsyncTask(String tag) {
        this.tag = tag;
    }

    public void ex() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }
}
