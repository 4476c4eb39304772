package co.brimevio.plus.internal

open class BrimevioException(message: String) : Exception(message)
