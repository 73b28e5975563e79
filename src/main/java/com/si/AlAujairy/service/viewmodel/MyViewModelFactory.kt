/*
 * Lets ViewModelProvider build a MainViewModel that holds the given repository.
 */
package com.si.AlAujairy.service.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.si.AlAujairy.service.repository.MainRepository

class MyViewModelFactory: ViewModelProvider.Factory {
    var mainRepository:  MainRepository

    constructor(mainRepository: MainRepository) {
        this.mainRepository = mainRepository
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when modelClass is MainViewModel or a supertype of it, such as ViewModel,
        // and every other class throws.
        if (modelClass.isAssignableFrom(MainViewModel::class.java))
        {
            return MainViewModel(mainRepository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
