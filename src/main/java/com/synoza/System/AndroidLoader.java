/*
 * Loads game resources off the UI thread through an AsyncTask: Load starts the task, and
 * doInBackground calls ResourceManager.Load and returns null.
 */
package com.synoza.System;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.synoza.Items.ResourceManager;
import com.synoza.Resident;

public class AndroidLoader extends AsyncTask<Integer, Integer, Integer>  implements ILoader {

    private Context context;
    private ResourceManager resources;
    private Resident game;
    
    private ProgressDialog progressDialog;

    public AndroidLoader(Context ctx, ResourceManager res) {
        context = ctx;
        resources = res;
    }

    public void Load() {
        // Load resources
        execute(0, 0, 0);
    }
    
    protected Integer doInBackground(Integer... params) {
        resources.Load();
        return null;
    }
}
