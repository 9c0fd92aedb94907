package uts.sdk.modules.srFileChoose

/** The chosen file: its size in bytes, "file://" path of its copy in the cache, and name. */
open class ChooseFileResult(
  open var size: Number,
  open var path: String,
  open var name: String
)

/** Options of chooseFileFromModule. */
open class ChooseFileOptions(
  open var success: ((res: ChooseFileResult) -> Unit)? = null,
  open var fail: ((res: Any) -> Unit)? = null,
  open var complete: ((res: Any) -> Unit)? = null
)

/** Options of chooseFileFromModuleByJs, as a uni-app page passes them: {success,fail,complete}. */
open class ChooseFileOptionsJSONObject(
  open var success: ((res: ChooseFileResult) -> Unit)? = null,
  open var fail: ((res: Any) -> Unit)? = null,
  open var complete: ((res: Any) -> Unit)? = null
)
