/*
 * ViewModel for the right screen: it exposes the repository's app-center list as LiveData and
 * carries dialog messages to observers through a second LiveData.
 */
package com.tallalix.launcher.rightscreen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.tallalix.launcher.rightscreen.db.AppCenterBean;
import com.tallalix.launcher.rightscreen.db.AppRepository;

import java.util.List;

public class RightViewModel extends AndroidViewModel {
    public MutableLiveData<String> showDialog = new MutableLiveData<>();
    public LiveData<List<AppCenterBean>> appCenterBeans;
    public RightViewModel(@NonNull Application application) {
        super(application);
        // The list is obtained once, when the ViewModel is built, from the repository singleton
        // for the application.
        appCenterBeans = AppRepository.getInstance(application).getAll() ;
    }

    public void changeDialog(String msg) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, only the last one reaches observers.
        showDialog.postValue(msg);
    }

    public LiveData<List<AppCenterBean>> getAll(){
        return appCenterBeans;
    }
}
