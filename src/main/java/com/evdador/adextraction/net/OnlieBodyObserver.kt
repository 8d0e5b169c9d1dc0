package com.evdador.adextraction.net

typealias OnlieBodyObserver<R> = OnlieObserver_b<R>
