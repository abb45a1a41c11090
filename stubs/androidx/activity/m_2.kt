// Stand-in for an androidx.activity internal holding a report once the activity is fully drawn (obfuscated androidx.activity.m_2, not in activity 1.2): d, the pending report.
package androidx.activity

class m_2(@JvmField var d: Runnable?)
