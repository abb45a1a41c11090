// Stand-in for the obfuscated result type of the R5.a_2 builder (R5.b_2).
package R5

interface b_2
