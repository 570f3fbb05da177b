/*
 * Reads and writes per-user Firestore data: history entries, package listings per service
 * provider, and favourite package keys per operator. The in-memory packageKeys map is the state
 * shared by the favourite methods. fetchFavourites fills it asynchronously, addFavourite and
 * removeFavourite change it locally next to each remote write, and getFavouritesInternal reads it
 * to load each referenced package document. As a result, getFavouritesInternal only sees keys that
 * have arrived or been added before it runs. Reads are reported through a DataCallback with a
 * RemoteResult that carries a success flag, a message and the list.
 */
package app.firestore

import android.util.Log
import com.fleeksoft.app.simly.model.PackageModel
import com.fleeksoft.app.simly.model.remote.DataCallback
import com.fleeksoft.app.simly.model.remote.HistoryModel
import com.fleeksoft.app.simly.model.remote.RemoteResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirestoreService {

    @JvmField
    val firestore = FirebaseFirestore.getInstance()
    /**
     * Maps an operator name to the package document ids the user marked as favourite; a missing
     * entry makes getFavouritesInternal load nothing for that operator.
     */
    var packageKeys: MutableMap<String, List<String>> = HashMap()

    /**
     * With no signed-in user this does nothing; otherwise it adds the model as a new auto-id
     * document, and the write outcome is neither awaited nor reported.
     */
    fun saveHistory(model: HistoryModel) {
        var firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser != null) {
            firestore.collection("history/${firebaseUser.uid}/userHistory")
                .add(model)
        }
    }

    /**
     * model.idKey must be the document id inside the signed-in user's history collection, since it
     * is the only thing used to locate the entry.
     */
    fun deleteHistory(model: HistoryModel) {
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        firestore.collection("history/${firebaseUser.uid}/userHistory").document(model.idKey).delete()
    }

    /**
     * Results come newest first by timestamp and include only documents whose type field equals
     * "package".
     */
    fun fetchPackages(callback: DataCallback<PackageModel>, serviceProvider: String, requireNonNull: Boolean): ListenerRegistration {
        var packages = firestore.collection("sim/packages/$serviceProvider")
            .orderBy("timestamp", Query.Direction.DESCENDING)
        // requireNonNull asks for the newest package only.
        if (requireNonNull) {
            packages = packages.limit(1)
        }
        packages = packages.whereEqualTo("type", "package")
        // The snapshot listener stays attached, so the callback runs again on every change to the
        // collection, until the caller removes the returned registration.
        return packages.addSnapshotListener { value, error ->
            val result = RemoteResult<PackageModel>()
            var list = ArrayList<PackageModel>()
            if (error != null) {
                result.setSuccessful(false)
                result.setMsg(error.message)
            } else {
                if (value != null) {
                    // toObjects keeps the snapshot's document order, so list[i] matches
                    // documents[i] and each model can take its document id as its key.
                    list = value.toObjects(callback.tClass) as ArrayList<PackageModel>
                    list.forEachIndexed { index, packageModel ->
                        packageModel.key = value.documents[index].id
                    }
                }
                // A null snapshot without an error is still reported as a success, with an empty
                // list.
                result.setData(list)
                result.setSuccessful(true)
            }
            callback.onResponse(result)
        }

    }

    /**
     * Launches one coroutine per stored key for this operator, waits for all of them, then calls
     * back once. A failed read cancels the jobs tracked so far and stops further launches. The
     * result is then unsuccessful, but it still holds any packages already loaded. Missing or
     * unmappable documents are skipped, so for keys ["a","b"] with "b" absent the list has one
     * entry. Entries appear in completion order, not key order.
     */
    suspend fun getFavouritesInternal(key: String, callback: DataCallback<PackageModel>) {
        val list = ArrayList<PackageModel>()
        val jobs = ArrayList<Job>()
        var networkFailure = false
        var networkFailureStatus = ""

        packageKeys[key]?.forEach {
            if (!networkFailure) {
                val job = GlobalScope.launch {
                    // The coroutine stays suspended until the read's completion listener resumes
                    // it, so joinAll really waits for the network result.
                    suspendCoroutine<Unit> { cont ->
                        firestore.collection("sim/packages/$key").document(it)
                            .get().addOnCompleteListener { task ->
                                if (task.isSuccessful && task.result != null) {
                                    val document = task.result!!
                                    val packageModel: PackageModel? = document.toObject(PackageModel::class.java)
                                    if (packageModel != null) {
                                        packageModel.key = document.id
                                        list.add(packageModel)
                                    }
                                } else {
                                    jobs.forEach {
                                        it.cancel()
                                    }
                                    networkFailure = true
                                    networkFailureStatus = task.exception?.message ?: "Unknown error"
                                }
                                // This runs on every branch, which lets the coroutine finish in
                                // all cases; without it, joinAll would never return.
                                cont.resume(Unit)
                            }
                    }
                }
                if (!networkFailure) {
                    jobs.add(job)
                }
            }
        }
        try {
            // Exceptions while waiting are only logged, and the callback still receives the result
            // built below.
            jobs.joinAll()
        } catch (e: Exception) {
            Log.d("FirestoreService", e.message)
        }

        val result = RemoteResult<PackageModel>()
        result.setSuccessful(!networkFailure)
        // On success the message stays the empty initial status.
        result.setMsg(networkFailureStatus)
        result.setData(list)
        callback.onResponse(result)
    }

    /**
     * Starts four independent reads, one per operator collection, and returns before any of them
     * completes. Each successful read replaces that operator's entry with its package_key strings,
     * and documents without a string package_key are skipped. A failed read leaves the earlier
     * entry unchanged.
     */
    fun fetchFavourites() {
        var firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser != null) {
            firestore.collection("user/favourite_zong/${firebaseUser.uid}").get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    packageKeys["zong"] = task.result!!.documents.let { list ->
                        val keys = ArrayList<String>()
                        list.forEach { document ->
                            document.getString("package_key")?.let { keys.add(it) }
                        }
                        ArrayList(keys)
                    }
                }
            }
            firestore.collection("user/favourite_ufone/${firebaseUser.uid}").get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    packageKeys["ufone"] = task.result!!.documents.let { list ->
                        val keys = ArrayList<String>()
                        list.forEach { document ->
                            document.getString("package_key")?.let { keys.add(it) }
                        }
                        ArrayList(keys)
                    }
                }
            }
            firestore.collection("user/favourite_telenor/${firebaseUser.uid}").get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    packageKeys["telenor"] = task.result!!.documents.let { list ->
                        val keys = ArrayList<String>()
                        list.forEach { document ->
                            document.getString("package_key")?.let { keys.add(it) }
                        }
                        ArrayList(keys)
                    }
                }
            }
            firestore.collection("user/favourite_mobilink/${firebaseUser.uid}").get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        packageKeys["mobilink"] = task.result!!.documents.let { list ->
                            val keys = ArrayList<String>()
                            list.forEach { document ->
                                document.getString("package_key")?.let { keys.add(it) }
                            }
                            ArrayList(keys)
                        }
                    }
                }
        }


    }

    fun addFavourite(packageModel: PackageModel, simOperator: String) {
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        firestore.collection("user/favourite_$simOperator/${firebaseUser.uid}")
            .add(hashMapOf("package_key" to packageModel.key))
        // The map changes immediately rather than after the add completes. For example, ["a"] plus
        // "b" gives ["a","b"], and adding a key that is already present appends a duplicate.
        packageKeys[simOperator] = (packageKeys[simOperator] ?: emptyList()) + packageModel.key
    }

    fun removeFavourite(packageModel: PackageModel, simOperator: String) {
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        // The documents matching this package key are queried and handed to FavouriteSyncListener
        // together with this service and the operator.
        firestore.collection("user/favourite_$simOperator/${firebaseUser.uid}")
            .whereEqualTo("package_key", packageModel.key).get()
            .addOnCompleteListener(FavouriteSyncListener<Any>(this, simOperator, firebaseUser))
        // List minus an element drops only its first occurrence, so ["a","b","a"] minus "a" gives
        // ["b","a"]; a key that is absent leaves the list as it was.
        packageKeys[simOperator] = (packageKeys[simOperator] ?: emptyList()) - packageModel.key
    }

}
