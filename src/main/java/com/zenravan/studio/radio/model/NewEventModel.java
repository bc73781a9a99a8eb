package com.zenravan.studio.radio.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.zenravan.studio.radio.model.new_event.NewEvent;

import java.util.List;

import app.crypto.NewEventRepository;

/**
 * The events LiveData is fetched once in the constructor. removeEvents and removeAllEvents only
 * call the repository and never replace it.
 */
public class NewEventModel extends AndroidViewModel {
    NewEventRepository repository;
    LiveData<List<NewEvent>> newEvents;

    public NewEventModel(Application application) {
        super(application);

        repository = new NewEventRepository(application);
        newEvents = repository.getNewEvents();
    }

    public void removeEvents(String type) {
        repository.removeNewEvents(type);
    }

    public LiveData<List<NewEvent>> getNewEvents() {
        return newEvents;
    }

    public void removeAllEvents() {
        repository.removeAllNewEvents();
    }
}
