package com.evdador.adextraction.net;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import resource.Resource;

public abstract class BaseOnlieObserver<R> implements Observer<Resource<R>> {
    @Override
    public void onChanged(@Nullable Resource<R> resource) {
        // Non-null data wins over an error; if both are null, neither method runs.
        if (resource != null){
            R t = resource.getData();
            if (t!=null){
                callback(t);
            }else if (resource.getError() != null){
                onError(resource.getError());
            }
        }
    }

    private void onError(Throwable throwable) {
    }

    public abstract void callback(R t);


}
