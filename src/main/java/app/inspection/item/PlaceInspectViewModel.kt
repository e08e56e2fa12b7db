/*
 * Loads a place and its inspection items together, then turns the result into a batch summary for
 * upload. init must run first, because it sets the lateinit dataModel and then starts loadPlace.
 * The place and raw items are fetched as two merged streams. stateLiveData moves from "loading" to
 * "content" or "error". uploadInspection only builds a CyteRexBatchsRaw from the item model's
 * counts and passed-group scores when the state is "content", and publishes it to PlaceBatchStore.
 */
package app.inspection.item

import androidx.lifecycle.MutableLiveData

import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.CyteRexItemsRaw
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.network.ApiFactory

import app.api.PlaceApi
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.inspection.route.PlaceBatchStore
import app.viewmodel.BaseViewModel
import app.toast.ToastFacade

import io.reactivex.Observable

import java.util.Date

class PlaceInspectViewModel :BaseViewModel() {
    var placeId:String?= null
        private set
    var batchId: String? = null
    var date:Long=System.currentTimeMillis()
        private set
    private var showWithProblem=false
    lateinit var dataModel:CyteRexItemViewModel
    val placeLiveData=MutableLiveData<Place>()

    val stateLiveData=MutableLiveData<String>()

    fun loadPlace(){
        // Without a place id nothing is loaded and the state stays unchanged.
        val placeId = placeId ?:return
        stateLiveData.value="loading"
        // The merged stream completes only after both sources complete, while an error from either
        // one ends the load in the "error" state.
        val disposable= Observable.merge(ApiFactory.instance.create(PlaceApi::class.java)
            .readPlace(placeId).map(PlaceResultMapper)
            , dataModel.loadRawItems(placeId,date,batchId))
            .ioToMain()
            .subscribeWithHandlers(onError = {m, e ->
                                   ToastFacade.showShort(m)
                stateLiveData.value="error"
            }, onComplete = {

                stateLiveData.value="content"
            }, onNext = {
                val result = it as Result<Any>
                (result.data as? Place)?.apply {
                    // With showWithProblem set, the place's homePage is cleared before it is
                    // published.
                    if(showWithProblem)
                        homePage=null
                    placeLiveData.value=this
                }
                (result.data as? List<CyteRexItemsRaw>)?.let {
                    dataModel.splitGroups(it)
                }
            })
        addDisposable(disposable)
    }

    fun uploadInspection(){
        // Uploading is refused until a load has completed successfully.
        if(stateLiveData.value!="content") return

        val batch=dataModel.counts.value
        // The score is the sum of item scores in passed groups only. Null scores count as 0.
        var sum=0
        dataModel.passedGroups.value?.forEach{
            it.items?.forEach {
                sum += it.scores?:0
            }
        }
        // counts index 0 is unfinished, index 1 is passed and index 2 is failed (see
        // CyteRexItemViewModel.counts). Missing counts default to 0.
        val raw=CyteRexBatchsRaw(
           date1=Date(date),place_ID=placeId,scores = sum,notCheckedItemCount =batch?.get(0)?:0 ,passedItemCount = batch?.get(1)?:0,
            notPassedItemCount = batch?.get(2)?:0
        )
        PlaceBatchStore.batches.value=raw
    }

    /**
     * Call this before any other use, since loadPlace and uploadInspection both read dataModel.
     */
    fun init(dataModel: CyteRexItemViewModel,placeId: String?, date: Long,batchId:String?, showWithProblem: Boolean) {
        this.dataModel=dataModel
        this.placeId= placeId
        this.date=date
        this.showWithProblem=showWithProblem
        this.batchId=batchId
        loadPlace()
    }


}
