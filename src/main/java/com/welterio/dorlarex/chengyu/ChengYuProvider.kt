package com.welterio.dorlarex.chengyu

/**
 * Hands out the idioms one by one, in order.
 */
object ChengYuProvider {

    data class Idiom(val source: String, val explanation: String)

    private val idioms = listOf(
        Idiom("宋人有耕者，田中有株，兔走触株，折颈而死。因释其耒而守株，冀复得兔。（守株待兔）", "比喻死守狭隘经验，不知变通，或妄想不劳而获。"),
        Idiom("蛇固无足，子安能为之足？（画蛇添足）", "比喻做了多余的事，非但无益，反而不合适。"),
        Idiom("见兔而顾犬，未为晚也；亡羊而补牢，未为迟也。（亡羊补牢）", "比喻出了问题以后想办法补救，可以防止继续受损失。"),
        Idiom("舟已行矣，而剑不行，求剑若此，不亦惑乎？（刻舟求剑）", "比喻拘泥固执，不知道根据情况的变化而变通。"),
        Idiom("公明仪为牛弹清角之操，伏食如故。（对牛弹琴）", "比喻对不懂道理的人讲道理，也用来讥笑说话不看对象。")
    )

    private var next = 0

    /**
     * The next idiom, or null once all of them were given.
     */
    fun nextIdiom(): Idiom? = idioms.getOrNull(next)?.also { next++ }
}
