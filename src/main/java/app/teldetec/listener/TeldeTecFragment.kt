package app.teldetec.listener

/** The review dialog as its toolbar menu listener names it (the send item, menu_send). */
typealias TeldeTecFragment = TeldeTecDialog
