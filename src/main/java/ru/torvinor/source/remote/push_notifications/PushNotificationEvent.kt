/*
 * Pairs each known push event name with a channel name, and getChannelName resolves a name by a
 * linear scan over the entries. Matching is exact and case-sensitive. Any name that matches no
 * entry gets the catch-all entry's channel name instead.
 */
package ru.torvinor.source.remote.push_notifications

/**
 * If two entries ever shared an eventName, getChannelName would always return the one declared
 * first.
 */
enum class PushNotificationEvent(
    val eventName: String,
    val channelName: String
) {
    APP_FMS_OFFER_CREATE("offer_create", "Отклик на вакансию"),
    APP_FMS_OFFER_APPROVE("offer_approve", "Приглашение принято"),
    APP_FMS_OFFER_REJECT("offer_reject", "Приглашение отклонено"),
    APP_FMS_OFFER_CANCEL("offer_cancel", "Отклик отменен"),
    APP_FMS_CONTRACT_START("contract_start", "Контракт начал действовать"),
    APP_FMS_CONTRACT_FINISH("contract_finish", "Контракт завершен"),
    APP_FMS_CONTRACT_FINISH_SOON("contract_finish_soon", "Контракт завершается завтра"),
    APP_FMS_CHAT_UNREAD_MAILING("chat_unread_mailing", "Непрочитанные сообщения в чате от одного СИ"),
    APP_FMS_CHAT_UNREAD("chat_unread", "Непрочитанные сообщения в чате от нескольких СИ"),
    APP_FMS_INTERVIEW_RESCHEDULED_BY_CANDIDATE("interview_rescheduled_by_candidate", "Кандидат предлагает перенести собеседование"),
    APP_FMS_INTERVIEW_CONFIRMED("interview_confirmed", "Кандидат подтвердил собеседование"),
    APP_FMS_INTERVIEW_REJECTED("interview_rejected", "Кандидат отменил собеседования"),
    APP_FMS_CALL_TO_COMPLETE_DRAFT_VACANCY("call_to_complete_draft_vacancy", "Для публикации вакансии остался один шаг"),
    APP_FMS_UNREAD_OFFER_RESPONSES("unread_offer_responses", "Непросмотренные отклики"),
    APP_FMS_NO_VACANCIES("no_vacancies", "Разместите Вашу первую вакансию бесплатно"),
    APP_FMS_SUITABLE_CANDIDATES("suitable_candidates", "Подходящие кандидаты"),
    APP_FMS_LOGIN_REMINDER("login_reminder", "Вы давно не заходили"),
    APP_FMS_PAYMENT_EXPIRE_SOON("payment_expire_soon", "Скоро потребуется оплата"),
    APP_FMS_VISIT_MORE_OFTEN("visit_more_often", "Заходите чаще"),
    APP_FMS_FILL_COMPANY_INFO("fill_company_info", "Заполните информацию о компании"),
    APP_FMS_SIMPLIFIED_WORK_WITH_CANDIDATES("simplified_work_with_candidates", "Упрощенная работа с кандидатами"),
    APP_FMS_INTERVIEW("interview_today", "У вас сегодня интервью"),
    /**
     * Catch-all entry: the string Unknown matches it directly, and any unmatched name also ends up
     * with its channel name.
     */
    APP_FMS_UNKNOWN_EVENT("Unknown", "Разное")
}

/**
 * Example: offer_approve yields the APP_FMS_OFFER_APPROVE channel name, while offer_approved or
 * OFFER_APPROVE yields the APP_FMS_UNKNOWN_EVENT one.
 */
fun getChannelName(event: String) = PushNotificationEvent.values()
    .firstOrNull { it.eventName == event }?.channelName
    ?: PushNotificationEvent.APP_FMS_UNKNOWN_EVENT.channelName
