/*
 * Glide loader factory that serves GlideUrl requests through Volley. Every instance shares one
 * static RequestQueue, and build pairs that queue with VolleyFutureTask's request policy in a new
 * VolleyModelLoader.
 */
package com.pelmebex.core.base.glidemodule;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import unnamed.RequestPolicy;
import unnamed.VolleyFutureTask;
import unnamed.VolleyModelLoader;

public class VolleyUrlLoader$Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    public static RequestQueue sharedQueue;

    public final RequestQueue requestQueue;
    public final RequestPolicy executor;

    public VolleyUrlLoader$Factory(Context context) {
        // Checked twice, the second time under the class lock, so only the first constructed
        // factory creates the queue; contexts passed in later are not used for it.
        if (sharedQueue == null) {
            synchronized (VolleyUrlLoader$Factory.class) {
                if (sharedQueue == null) {
                    sharedQueue = Volley.newRequestQueue(context);
                }
            }
        }

        executor = VolleyFutureTask.REQUEST_POLICY;
        requestQueue = sharedQueue;
    }

    @Override
    public final ModelLoader<GlideUrl, InputStream> build(Context context,
                                     GenericLoaderFactory factories) {
        // A new loader per build call, all sharing the same queue and policy.
        return new VolleyModelLoader(requestQueue, executor);
    }

    @Override
    public final void teardown() {
        // The queue is shared by every factory instance and outlives each of them, so none stops it.
    }
}
