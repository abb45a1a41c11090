// Stand-in for a Branch runnable holder (deeplink.QueueTrigger): the controller whose queue it processes.
package deeplink

class QueueTrigger(@JvmField val controller: SessionController)
