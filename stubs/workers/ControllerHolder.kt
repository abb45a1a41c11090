// Stand-in for a Branch runnable holder (workers.ControllerHolder): the controller it was made for.
package workers

class ControllerHolder(@JvmField val controller: Any)
