package callback

/** RingSettingDialog's choice: 3 call ringtone, 2 alarm, 1 notification. */
interface ActionListener {
    fun onRingSelected(type: Int)
}
