/*
 * Routes the ring-setting sheet's selected position to the activity: 1 sets the notification
 * ringtone, 2 the alarm, and any other value the call ringtone.
 */
package com.evdador.adextraction.ui.activity

import callback.ActionListener

/**
 * 音频操作面板回调
 */
class AudioActionCallback(private val activity: ShowAudioActivity): ActionListener {
    override fun onRingSelected(pos: Int) {
        when(pos){
            1 -> activity.setNotificationRingtone()
            2 -> activity.setAlarmRingtone()
            else -> activity.setCallRingtone()
        }
    }
}
