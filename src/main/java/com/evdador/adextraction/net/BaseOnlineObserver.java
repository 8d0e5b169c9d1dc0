/*
 * Turns a Resource delivered by LiveData into a call to callback with the data, or to onFailure
 * with a code and a message.
 */
package com.evdador.adextraction.net;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import resource.Resource;
import retrofit2.HttpException;

public abstract class BaseOnlineObserver<R> implements Observer<Resource<R>> {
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
        // An HttpException gives its HTTP status, for example 500; any other error gives -1 with
        // the throwable's message.
        onFailure(throwable instanceof HttpException ? ((HttpException) throwable).code() : -1, throwable.getMessage());
    }

    public abstract void callback(R t);

    public abstract void onFailure(int code, String msg);


}
