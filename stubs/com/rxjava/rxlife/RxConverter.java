// Stand-in for RxLife's com.rxjava.rxlife.RxConverter (the library is not served); only the Observable side.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.ObservableConverter;

public interface RxConverter<T> extends ObservableConverter<T, ObservableLife<T>> {
}
