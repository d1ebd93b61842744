package com.bravalia.hindicalender.home

/** Stands in for HomeActivity (still in build-excludes.txt) until its dependencies build; removed then. */
open class HomeActivity : androidx.appcompat.app.AppCompatActivity()
