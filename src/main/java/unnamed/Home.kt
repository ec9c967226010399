package unnamed

/** Arguments of the home screen (id 4) in RootNavigator's shape: the task selection it opens with. */
class Home(val state: TaskSelectionState) : ScreenArguments()
