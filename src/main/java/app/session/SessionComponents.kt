package app.session

import unnamed.SuspendActions

/**
 * Класс, содержащий все компоненты сессии.
 *
 * @property sessionExtension Расширение сессии для управления действиями
 * @property customCommandProvider Провайдер пользовательских команд
 * @property notificationProvider Провайдер уведомлений
 */
class SessionComponents(
    val sessionExtension: SuspendActions,
    val customCommandProvider: CustomCommandProvider,
    val notificationProvider: NotificationProvider
)
