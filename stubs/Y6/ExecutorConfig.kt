// Stand-in for an R8-merged library class (alias name Y6.ExecutorConfig; the kind picks its role): the R5.b_2 that LiteLogger's builder gives, holding its kind.
package Y6

class ExecutorConfig(@JvmField val kind: Int) : R5.b_2
