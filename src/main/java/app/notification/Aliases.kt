package app.notification

/*
 * Other names the notification code gives its classes.
 */
typealias NotificationController = NotificationPresenter
/**
 * Both aliases name one class, so a store and a cache are the same object.
 */
typealias NotificationStore = NotificationEnabledSource
typealias NotificationCache = NotificationEnabledSource
typealias CourierLounge = NotificationModule
typealias NotificationDispatcher2 = DownloadManager2
typealias NotificationStatusReporter = NotificationReporter
typealias BigContentStep = TextStyleStep
typealias BuildPipeline = NotificationSoundMapper
