package ru.torvinor.repository.resources

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Репозиторий для получения ресурсов (цвета, строки ...).
 */
interface ResourcesRepository {

    /**
     * Получает строку по ее идентификатору.
     */
    fun getStringByResId(stringId: Int): String

    /**
     * Получает цвет по его идентификатору.
     */
    @ColorInt
    fun getColorByResId(@ColorRes colorId: Int): Int
}
