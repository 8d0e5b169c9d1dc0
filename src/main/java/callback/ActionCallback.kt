package callback

/** The action a gate (AdAccessManager.gateAdvert, VipPayDialog) runs once access is granted. */
fun interface ActionCallback {
    fun onAction()
}
