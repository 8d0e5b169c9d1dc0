package com.evdador.adextraction.bean

typealias OnlineBodyResponse<T> = OnlineResponse_b<T>
